"""Stand-in for user-service, answered from data/user_service.json; rebuilds the "needAuthOperators"
Redis entry from it."""
import json

from server import fail, load_data, ok, redis

DATA = load_data('user_service')


def get_user_custom_invitecodes(req):
    return ok(DATA['customInvitecodes'].get(req.params['userId'], []))


def get_user_commission_by_source_type(req):
    return ok(DATA['userCommissions'].get(req.params['sourceType']))


def refresh_need_auth_operator_cache(req):
    redis('SET', 'needAuthOperators', json.dumps(DATA['needAuthOperators']))
    return ok()


def by_user_id(table):
    """A route answering the user's entry of DATA[table] (null data when the entry is null), or
    404 for a user the table does not hold."""
    def route(req):
        if req.params.get('userId') not in DATA[table]:
            return fail(404, 'user not found: %s' % req.params.get('userId'))
        return ok(DATA[table][req.params['userId']])
    return route


ROUTES = {
    'extend_user/refreshNeedAuthOperatorCache': refresh_need_auth_operator_cache,
    'company/tbaccount/queryCompanyTbAccountByUserId': by_user_id('companyTbAccounts'),
    'extend_user/queryByUserId': by_user_id('extendUsers'),
    'member/getUserCustomInvitecodes': get_user_custom_invitecodes,
    'user/commission/getBySourceType': get_user_commission_by_source_type,
}
