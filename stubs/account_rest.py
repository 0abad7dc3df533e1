"""Stand-in for account-rest."""

ROUTES = {}
