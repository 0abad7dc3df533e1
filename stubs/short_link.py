"""Stand-in for the short-link service."""

ROUTES = {}
