"""Stand-in for goods-service: the dictionary routes, answered from data/goods_service.json."""
from server import fail, load_data, ok

DATA = load_data('goods_service')


def query_comm_dict(req):
    for entry in DATA['commDict']:
        if entry['type'] == req.params.get('type') and entry['name'] == req.params.get('name'):
            return ok(entry)
    return ok(None)


def query_comm_dict_list(req):
    return ok([e for e in DATA['commDict'] if e['type'] == req.params.get('type')])


ROUTES = {
    'commDict/queryCommDict': query_comm_dict,
    'commDict/queryCommDictList': query_comm_dict_list,
}
