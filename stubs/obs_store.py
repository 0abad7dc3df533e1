"""Stand-in for the Huawei OBS object store."""

ROUTES = {}
