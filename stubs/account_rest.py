"""Stand-in for account-rest: a user's other commission figures, answered from data/account_rest.json.

A user without figures gets the service's 404 JsonResult; a request without userId fails (HTTP 500).
"""
from server import fail, load_data, ok

COMMISSIONS = load_data('account_rest')['commissions']  # userId -> that user's figures


def my_other_commission_by_user_id(req):
    user_id = str(int(req.params['userId']))
    if user_id not in COMMISSIONS:
        return fail(404, 'no commission for user ' + user_id)
    return ok(COMMISSIONS[user_id])


ROUTES = {
    'account-rest/commission/myOtherCommissionByUserId': my_other_commission_by_user_id,
}
