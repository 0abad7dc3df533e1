"""Stand-in for operate-service."""

ROUTES = {}
