"""Stand-in for the Taobao Open Platform (TOP) gateway: POST router/rest, as the TOP SDK calls it.

The system parameters (method, app_key, session, sign, timestamp, format=json, v=2.0) come in the
query string, the API's own parameters as a form body, object parameters as JSON text. Signatures
are not checked. Each API method in METHODS answers from its parameters and data/top_gateway.json
as {"<method, dots as underscores>_response": {..., "request_id": ...}}; an unknown method or a
missing required parameter (the session of the APIs a user authorizes among them) answers
{"error_response": {"code": 15, "msg": ..., "sub_code": ..., "sub_msg": ...}}.
"""
import hashlib
import json
import urllib.parse
import uuid
from decimal import Decimal

from server import load_data

DATA = load_data('top_gateway')


def add_query(url, **params):
    """url with these query parameters set (None ones left out)."""
    parts = urllib.parse.urlsplit(url)
    query = dict(urllib.parse.parse_qsl(parts.query, keep_blank_values=True))
    query.update({k: str(v) for k, v in params.items() if v is not None})
    return urllib.parse.urlunsplit(parts._replace(query=urllib.parse.urlencode(query)))


def page(rows, page_request, key):
    """One page of rows as {"<key>": [...]}, and whether a next page exists."""
    size = int((page_request or {}).get('page_size') or 20)
    start = (int((page_request or {}).get('page_num') or 1) - 1) * size
    return {key: rows[start:start + size]}, start + size < len(rows)


def affiliate(rows, key, page_request=None):
    """The idle affiliate result: a page of rows under key."""
    result, next_page = page(rows, page_request, key)
    return {'result': {'success': True, 'next_page': next_page, 'result': result}}


def tpwd_create(p):
    code = hashlib.md5(p['url'].encode('utf-8')).hexdigest()[:11]
    return {'data': {'model': '￥%s￥' % code, 'url': DATA['tpwdShortUrl'] + code}}


def eleme_activity(p):
    q = json.loads(p['query_request'])
    activity = DATA['elemeActivities'].get(q.get('activity_id'))
    if activity is None:
        return {'result_code': 1002, 'message': 'activity not found: %s' % q.get('activity_id')}
    link = {k: add_query(v, activityId=q['activity_id'], pid=q.get('pid'), sid=q.get('sid'))
            for k, v in activity['link'].items()}
    return {'result_code': 0, 'message': 'success', 'data': dict(activity, id=q['activity_id'], link=link)}


def market_objects(p):
    q = json.loads(p['page_query_market_objects_request'])
    types = q.get('type_list', '').split(',') if q.get('type_list') else None
    ids = q['object_ids'].split(',') if q.get('object_ids') else None
    rows = [o for o in DATA['marketObjects'] if q.get('type') in (None, o['type'])
            and (types is None or str(o['type']) in types) and (ids is None or o['object_id'] in ids)]
    result, _ = page(rows, {'page_num': q.get('current_page_num'), 'page_size': q.get('page_size')}, 'item')
    return {'result': {'model': {'list': result}}}


def deep_link(p):
    q = json.loads(p['query_deep_link_request'])
    return {'result': {'model': add_query(DATA['deepLink'], planId=q.get('recommend_plan_id'), rid=q.get('rid'),
                                          linkType=q.get('link_type'), sceneId=q.get('outer_scene_id'))}}


def transport_deep_link(p):
    q = json.loads(p['transport_outer_deeplink_request'])
    return {'result': {'model': add_query(q['org_deep_link_url'], rid=q.get('rid'))}}


def material_guide(p):
    return affiliate([{'tab_name': t} for t in DATA['xianyuTabs']], 'material_guide_v_o')


def material_query(p):
    q = json.loads(p['materials_query_vo'])
    guide = q.get('item_guide_v_o', {})
    rows = [g for g in DATA['xianyuGoods'] if guide.get('tab_name') in (None, g['tab_name'])
            and guide.get('keyword', '') in g['title']]
    return affiliate(rows, 'material_v_o', q.get('page_request'))


def material_exact(p):
    ids = json.loads(p['materials_exact_query_vo']).get('item_ids', [])
    return affiliate([g for g in DATA['xianyuGoods'] if g['item_id'] in ids], 'material_v_o')


def link_convert(p):
    q = json.loads(p['link_convert_vo'])
    kind = str(q.get('material_type'))
    materials = {'1': q.get('item_ids'), '3': q.get('campaign_id') and [q['campaign_id']], '4': q.get('xy_url')}.get(kind)
    if not materials:
        return {'result': {'success': False, 'err_code': 'PARAM_ERROR', 'err_msg': 'nothing to convert for material_type ' + kind}}
    return affiliate([{'material_id': m, 'url': add_query(DATA['xianyuLinkBases'][kind] + m, subPublisherId=q.get('sub_publisher_id'))}
                      for m in materials], 'link_convert_result_v_o')


def cpa_income_details(p):
    q = json.loads(p['cpa_bill_query_params'])
    rows = [b for b in DATA['cpaBills'] if q.get('bill_state') in (None, b['state'])
            and q.get('start_time', 0) <= b['create_time'] <= q.get('end_time', b['create_time'])]
    return affiliate(rows, 'cpa_bill_d_t_o', q.get('page_request'))


def cpa_income_summary(p):
    """Accumulated: unsettled (state 1) and settled (state 2) bills; balance: the settled ones."""
    def total(*states):
        return '%.2f' % sum(Decimal(b['amount']) for b in DATA['cpaBills'] if b['state'] in states)
    return {'result': {'success': True, 'result': {'accumulated_amount_text': total(1, 2), 'balance_text': total(2),
                                                   'unaccounted_amount_text': total(1)}}}


def cpa_period_summary(p):
    q = json.loads(p.get('cpa_period_bill_query_params') or '{}')
    return affiliate(DATA['cpaPeriodBills'], 'cpa_period_bill_d_t_o', q.get('page_request'))


def campaign_get(p):
    kind = json.loads(p.get('campaign_query_params') or '{}').get('campaign_type')
    return affiliate([c for c in DATA['campaigns'] if kind in (None, c['campaign_type'])], 'open_affiliate_campaign')


def eshare_link_convert(p):
    track = {'adzone_id': p['adzone_id'], 'relation_id': p.get('relation_id')}
    items = [{'input_item_id': i['item_id'], 'code': 0, 'link_info_dto': {
        'item_id': i['item_id'], 'material_type': 1, 'coupon_long_url': add_query(DATA['eshareItemUrl'] + i['item_id'], **track)}}
        for i in json.loads(p.get('item_dto') or '[]')]
    materials = [{'input_material_url': m['material_url'], 'code': 0, 'link_info_dto': {
        'material_type': 2, 'coupon_long_url': add_query(m['material_url'], **track)}}
        for m in json.loads(p.get('material_dto') or '[]')]
    return {'result_msg': 'success', 'data': {'item_url_list': {'item_url_list': items},
                                              'material_url_list': {'material_url_list': materials}}}


METHODS = {  # method -> (answer, required parameters)
    'taobao.tbk.tpwd.create': (tpwd_create, ['url']),
    'alibaba.alsc.union.eleme.promotion.officialactivity.get': (eleme_activity, ['query_request']),
    'alibaba.matrix.tcp.outer.querymarketobjects': (market_objects, ['session', 'page_query_market_objects_request']),
    'alibaba.matrix.tcp.outer.getdeeplink': (deep_link, ['session', 'query_deep_link_request']),
    'alibaba.matrix.tcp.outer.transportdeeplink': (transport_deep_link, ['session', 'transport_outer_deeplink_request']),
    'alibaba.idle.affiliate.material.guide.get': (material_guide, ['session']),
    'alibaba.idle.affiliate.material.query': (material_query, ['session', 'materials_query_vo']),
    'alibaba.idle.affiliate.material.exact.get': (material_exact, ['session', 'materials_exact_query_vo']),
    'alibaba.idle.affiliate.general.link.convert': (link_convert, ['session', 'link_convert_vo']),
    'alibaba.idle.affiliate.cpa.income.details.query': (cpa_income_details, ['session', 'cpa_bill_query_params']),
    'alibaba.idle.affiliate.cpa.income.summary': (cpa_income_summary, ['session']),
    'alibaba.idle.affiliate.cpa.period.summary.query': (cpa_period_summary, ['session']),
    'alibaba.idle.affiliate.campaign.get': (campaign_get, ['session']),
    'taobao.tbk.dg.eshare.link.convert': (eshare_link_convert, ['adzone_id']),
}


def rest(req):
    method, request_id = req.params.get('method'), uuid.uuid4().hex[:14]
    answer, required = METHODS.get(method, (None, []))
    missing = [name for name in required if not req.params.get(name)]
    if answer is None or missing:
        sub_code, sub_msg = ('isv.missing-parameter', 'Missing required arguments: ' + ','.join(missing)) if answer \
            else ('isv.invalid-method', 'Invalid method: %s' % method)
        return {'error_response': {'code': 15, 'msg': 'Remote service error', 'sub_code': sub_code,
                                   'sub_msg': sub_msg, 'request_id': request_id}}
    return {method.replace('.', '_') + '_response': dict(answer(req.params), request_id=request_id)}


ROUTES = {'router/rest': rest}
