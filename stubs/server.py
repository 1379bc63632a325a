#!/usr/bin/env python3
"""Stand-ins for the servers the app calls, on 127.0.0.1:443 over TLS (stubs/hosts points both names here).

- api.example/reward/v1/: a small working replacement for the app's own backend, over the users of a
  JSON data file, kept in memory: user.php?uid= answers a user's data, payoutreq.php takes a cash-out.
- api.adgem.com/v1/wall/json: a plain stand-in for the AdGem offer wall, answering the entries its
  data file holds for an app id.
- every picture and icon url the data names (*.png): one placeholder PNG.

Usage: server.py CERT KEY [DATA]; DATA defaults to stubs/data.json.
"""
import json
import os
import ssl
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
POINTS_PER_DOLLAR = 100  # AppState.pointsPerDollar
THRESHOLD = 100  # PayoutSettings.threshold, the payout threshold in dollars

data = json.load(open(sys.argv[3] if len(sys.argv) > 3 else os.path.join(HERE, 'data.json')))
users = {user['uid']: user for user in data['users']}


def user_data(user):
    everyone = data['users']
    return {'name': user['name'], 'picture': user['picture'], 'points': user['points'],
            'referCode': user['referCode'], 'paymentMethodName': user['paymentMethodName'],
            'paymentMethodEmail': user['paymentMethodEmail'], 'transactions': user['payouts'],
            'referrals': [{'name': u['name']} for u in everyone if u['referredBy'] == user['uid']],
            'leaderboard': [{'name': u['name'], 'picture': u['picture'], 'coins': u['coins']}
                            for u in sorted(everyone, key=lambda u: -u['coins'])]}


def payout(user, points, usd):
    if points != user['points']:
        return {'error': True, 'message': 'Your balance is %d points, not %d.' % (user['points'], points)}
    if usd < THRESHOLD:
        return {'error': True, 'message': 'Payouts start at $%d.' % THRESHOLD}
    if usd > points // POINTS_PER_DOLLAR:
        return {'error': True, 'message': '%d points do not buy $%d.' % (points, usd)}
    user['payouts'].append({'points': points, 'usd': usd, 'status': 'Pending'})
    user['points'] = 0
    return {'error': False, 'message': 'Your payout of $%d has been requested.' % usd}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, kind='application/json'):
        body = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == '/reward/v1/user.php':
            user = users.get(query.get('uid'))
            return self.reply(200, user_data(user)) if user else self.reply(404, {'error': True, 'message': 'unknown user'})
        if url.path == '/v1/wall/json':
            wall = data['walls'].get(query.get('appid'))
            return self.reply(200, {'data': [{'data': wall}]} if wall is not None else {'error': 'unknown app id'})
        if url.path.endswith('.png'):
            with open(os.path.join(HERE, 'picture.png'), 'rb') as picture:
                return self.reply(200, picture.read(), 'image/png')
        self.reply(404, {'error': True, 'message': 'not found'})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body).items()}
        user = users.get(form.get('uid'))
        if self.path != '/reward/v1/payoutreq.php' or not user:
            return self.reply(404, {'error': True, 'message': 'not found'})
        self.reply(200, payout(user, int(form['points']), int(form['usd'])))


server = ThreadingHTTPServer(('127.0.0.1', 443), Handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(sys.argv[1], sys.argv[2])
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
