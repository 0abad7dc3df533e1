"""Stand-in for goods-service: dictionary, position-id, JD goods-id and goods-mapping routes, answered
from data/goods_service.json and from what earlier requests stored."""
from server import load_data, ok

DATA = load_data('goods_service')


def query_comm_dict(req):
    for entry in DATA['commDict']:
        if entry['type'] == req.params.get('type') and entry['name'] == req.params.get('name'):
            return ok(entry)
    return ok(None)


def query_comm_dict_list(req):
    return ok([e for e in DATA['commDict'] if e['type'] == req.params.get('type')])


JD_ORG_GOODS = dict(DATA['jdOrgGoods'])  # goodsId -> url, the data's and those saved since
PUSHED_RELATIONS = {}  # goodsUniqueId -> the pushed relation message


def query_jd_org_goods_ids(req):
    return ok(JD_ORG_GOODS)


def save_jd_org_goods_id(req):
    JD_ORG_GOODS[req.params['goodsId']] = req.params['url']
    return ok(req.params['goodsId'])


def push_rel_msg(req):
    msg = req.json()
    PUSHED_RELATIONS[msg['goodsUniqueId']] = msg
    return ok(msg)


def push_rel_supple_msg(req):
    """A supplement to a relation: says whether that relation was pushed before."""
    goods_unique_id = req.params['goodsUniqueId']
    return ok({'goodsUniqueId': goods_unique_id, 'pushed': goods_unique_id in PUSHED_RELATIONS})


def position_match(row, req, *names):
    return all(str(row[n]) == req.params.get(n) for n in names)


def get_position_id_type(req):
    """The promotion position type configured for a source type, source and platform; "" when none."""
    types = DATA['jdPositions']['types']
    return next((t['positionIdType'] for t in types if position_match(t, req, 'sourceType', 'source', 'platforms')), '')


def get_position_id(req):
    ids = DATA['jdPositions']['ids']
    return next((i['positionId'] for i in ids if position_match(i, req, 'sourceType', 'positionIdType')), '')


def get_position_id_v2(req):
    """The position id of the type configured for a source type and source (any platform)."""
    kind = next((t['positionIdType'] for t in DATA['jdPositions']['types']
                 if position_match(t, req, 'sourceType', 'source')), None)
    return next((i['positionId'] for i in DATA['jdPositions']['ids']
                 if position_match(i, req, 'sourceType') and i['positionIdType'] == kind), '')


ROUTES = {
    'commDict/queryCommDict': query_comm_dict,
    'commDict/queryCommDictList': query_comm_dict_list,
    'smt/jdGoods/getPositionIdType': get_position_id_type,
    'smt/jdGoods/getPositionId': get_position_id,
    'smt/jdGoods/getPositionIdV2': get_position_id_v2,
    'api/goods/queryJdOrgGoodsIds': query_jd_org_goods_ids,
    'api/goods/saveJdOrgGoodsId': save_jd_org_goods_id,
    'goodsMappingRelation/pushRelMsg': push_rel_msg,
    'goodsMappingRelation/pushRelSuppleMsg': push_rel_supple_msg,
}
