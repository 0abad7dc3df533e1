"""Stand-in for the Kuaizhan short-link service: GET api/v1/km/genShortLink?appKey=..&link=.. answers,
as plain text, the short link of that link (the same link always gets the same short link)."""
import hashlib

SHORT_BASE = 'https://kzurl.cn/'


def gen_short_link(req):
    return SHORT_BASE + hashlib.md5(req.params['link'].encode('utf-8')).hexdigest()[:8]


ROUTES = {'api/v1/km/genShortLink': gen_short_link}
