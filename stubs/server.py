"""Stand-in servers for the remote services that commbiz calls, for runs and tests on this machine.

Each module named in SERVICES stands in for one remote service (its own file says which) and is
served on 127.0.0.1 at the port given here. A module holds ROUTES, a dict from path (no leading
slash) to a function taking a Request and returning the answer: a dict or list is sent as JSON, a
str as plain text, a (status, answer) tuple with that HTTP status. Its data comes from
data/<module>.json; what earlier requests stored lives in memory until the server stops.
Start: python3 stubs/server.py
"""
import importlib
import json
import os
import socket
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
SERVICES = {
    'user_service': 18081,
    'goods_service': 18082,
    'operate_service': 18083,
    'account_rest': 18084,
    'top_gateway': 18085,
    'obs_store': 18086,
    'short_link': 18087,
}


def load_data(name):
    """The data file of one stand-in."""
    with open(os.path.join(HERE, 'data', name + '.json'), encoding='utf-8') as f:
        return json.load(f)


def ok(data=None):
    """The JsonResult the services answer: status 200 with data."""
    return {'status': 200, 'msg': 'OK', 'data': data}


def fail(status, msg):
    return {'status': status, 'msg': msg, 'data': None}


def redis(*args):
    """Sends one command to the Redis server at REDIS_HOST / REDIS_PORT and returns its reply."""
    with socket.create_connection((os.environ.get('REDIS_HOST', '127.0.0.1'),
                                   int(os.environ.get('REDIS_PORT', '6379')))) as s:
        out = '*%d\r\n' % len(args)
        for a in args:
            a = str(a).encode('utf-8')
            out += '$%d\r\n' % len(a) + a.decode('utf-8') + '\r\n'
        s.sendall(out.encode('utf-8'))
        f = s.makefile('rb')
        reply = f.readline().decode('utf-8').strip()
        if reply[:1] == '-':
            raise RuntimeError(reply)
        if reply[:1] == '$':
            return None if reply == '$-1' else f.read(int(reply[1:]) + 2)[:-2].decode('utf-8')
        return reply


class Request:
    """One request: method, path, the query and form parameters (first value of each), the body."""

    def __init__(self, method, path, params, body, headers):
        self.method = method
        self.path = path
        self.params = params
        self.body = body
        self.headers = headers

    def json(self):
        return json.loads(self.body.decode('utf-8')) if self.body else None


def handler_for(module):
    class Handler(BaseHTTPRequestHandler):
        def serve(self):
            url = urllib.parse.urlsplit(self.path)
            length = int(self.headers.get('Content-Length') or 0)
            body = self.rfile.read(length) if length else b''
            while 'chunked' in (self.headers.get('Transfer-Encoding') or ''):
                size = int(self.rfile.readline().split(b';')[0], 16)
                body += self.rfile.read(size + 2)[:size]
                if size == 0:
                    break
            params = {k: v[0] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
            if 'application/x-www-form-urlencoded' in (self.headers.get('Content-Type') or ''):
                form = urllib.parse.parse_qs(body.decode('utf-8'), keep_blank_values=True)
                params.update({k: v[0] for k, v in form.items()})
            path = urllib.parse.unquote(url.path).strip('/')
            route = module.ROUTES.get(path) or getattr(module, 'fallback', None)
            status, answer = 404, fail(404, 'no route ' + path)
            if route is not None:
                try:
                    status, answer = 200, route(Request(self.command, path, params, body, self.headers))
                except Exception as e:  # a broken request is the stand-in's 500, as a service's
                    status, answer = 500, fail(500, repr(e))
            if isinstance(answer, tuple):
                status, answer = answer
            if isinstance(answer, (bytes, str)):
                data, kind = answer if isinstance(answer, bytes) else answer.encode('utf-8'), 'text/plain; charset=utf-8'
            else:
                data, kind = json.dumps(answer, ensure_ascii=False).encode('utf-8'), 'application/json;charset=UTF-8'
            self.send_response(status)
            self.send_header('Content-Type', kind)
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_DELETE = serve

        def log_message(self, fmt, *args):
            sys.stderr.write('%s %s\n' % (module.__name__, fmt % args))

    return Handler


def main():
    sys.path.insert(0, HERE)
    servers = []
    for name, port in SERVICES.items():
        module = importlib.import_module(name)
        server = ThreadingHTTPServer(('127.0.0.1', port), handler_for(module))
        threading.Thread(target=server.serve_forever, daemon=True).start()
        servers.append(server)
    print('stand-ins listening on 127.0.0.1 ports %s' % ', '.join(map(str, SERVICES.values())), flush=True)
    threading.Event().wait()


if __name__ == '__main__':
    main()
