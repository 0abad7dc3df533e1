"""Stand-in for user-service."""

ROUTES = {}
