"""Stand-in for operate-service, answered from data/operate_service.json."""
import uuid

from server import fail, load_data, ok

DATA = load_data('operate_service')
FIRST_BUY_RESETS = []  # user ids whose first-buy order was reset
SENT_MSGS = []  # saved send-message records, each with its id


def matching(rows, params):
    """The rows whose fields equal every given parameter."""
    return [r for r in rows if all(str(r.get(k)) == v for k, v in params.items())]


def first_buy_order_reset(req):
    user_id = int(req.params['userId'])
    FIRST_BUY_RESETS.append(user_id)
    return ok({'userId': user_id, 'resets': FIRST_BUY_RESETS.count(user_id)})


def query_all_online_top_category(req):
    return ok([c for c in DATA['lifeCategories'] if c['parentId'] == 0 and c['online'] == 1])


def query_city_list_by_province(req):
    return ok(matching(DATA['cities'], {'provinceName': req.params['provinceName']}))


def query_city(req):
    cities = matching(DATA['cities'], req.params)
    return ok(cities[0] if cities else None)


def save_send_msg(req):
    msg = dict(req.params, id=len(SENT_MSGS) + 1)
    SENT_MSGS.append(msg)
    return ok(msg)


def get_activity_list_for_h5(req):
    return ok(matching(DATA['activities'], req.params))


def get_activity_config_detail(req):
    return ok(DATA['activityConfig'])


def get_recommend_poster(req):
    return ok([p for p in DATA['recommendPosters'] if p['online'] == 1])


PPWDS = {}  # peanut passwords by code, as created and updated


def ppwd_create(req):
    ppwd = req.json()
    ppwd['pwd'] = ppwd.get('pwd') or uuid.uuid4().hex[:10]
    PPWDS[ppwd['pwd']] = ppwd
    return ok(ppwd)


def ppwd_update(req):
    ppwd = req.json()
    if ppwd.get('pwd') not in PPWDS:
        return fail(404, 'ppwd not found: %s' % ppwd.get('pwd'))
    PPWDS[ppwd['pwd']] = ppwd
    return ok(ppwd)


def ppwd_get_by_pwd(req):
    pwd = req.params.get('pwd')
    return ok(PPWDS[pwd]) if pwd in PPWDS else fail(404, 'ppwd not found: %s' % pwd)


def get_opr_comment_info(req):
    """The comment config (card texts, comment texts) of an operation task; 404 when it has none."""
    config = DATA['oprComments'].get(req.params['id'])
    return ok(config) if config else fail(404, 'comment config not found: %s' % req.params['id'])


ROUTES = {
    'operate/oprTask/getOprCommentInfo': get_opr_comment_info,
    'ppwd/create': ppwd_create,
    'ppwd/update': ppwd_update,
    'ppwd/getByPwd': ppwd_get_by_pwd,
    'AgentTask/bonus/firstBuyOrderReset': first_buy_order_reset,
    'life/category/queryAllOnlineTopCategory': query_all_online_top_category,
    'local/life/queryCityListByProvince': query_city_list_by_province,
    'local/life/queryCity': query_city,
    'local/life/saveSendMsg': save_send_msg,
    'activity/calendar/getActivityListForH5': get_activity_list_for_h5,
    'activity/calendar/getActivityConfigDetail': get_activity_config_detail,
    'recommend/getRecommendPoster': get_recommend_poster,
}
