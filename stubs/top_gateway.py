"""Stand-in for the Taobao Open Platform gateway."""

ROUTES = {}
