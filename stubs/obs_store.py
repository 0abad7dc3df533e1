"""Stand-in for the Huawei OBS object store, path style: /<bucket>/<key>.

The buckets come from data/obs_store.json. PUT keeps the body as the object and GET gives it
back; an unknown bucket or object is OBS's 404 error. Objects live in memory.
"""
from server import load_data

BUCKETS = set(load_data('obs_store')['buckets'])
OBJECTS = {}


def error(status, code, msg):
    return status, '<?xml version="1.0" encoding="UTF-8"?><Error><Code>%s</Code><Message>%s</Message></Error>' % (code, msg)


def fallback(req):
    bucket, _, key = req.path.partition('/')
    if bucket not in BUCKETS:
        return error(404, 'NoSuchBucket', 'The specified bucket does not exist: ' + bucket)
    if req.method == 'PUT':
        OBJECTS[bucket, key] = req.body
        return ''
    if (bucket, key) in OBJECTS:
        return OBJECTS[bucket, key]
    return error(404, 'NoSuchKey', 'The specified key does not exist: ' + key)


ROUTES = {}
