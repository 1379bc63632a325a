#!/usr/bin/env bash
# Starts the stand-in servers (stubs/server.py) on 127.0.0.1:443 with a certificate for the names in
# stubs/hosts and a trust store the tests' JVM reads, runs the given command, then stops them.
set -e
cd "$(dirname "$0")/.."
d=target/stubs; mkdir -p $d
if [ ! -f $d/trust.jks ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 365 -subj /CN=api.example \
    -addext subjectAltName=DNS:api.example,DNS:api.adgem.com -keyout $d/key.pem -out $d/cert.pem 2>/dev/null
  keytool -importcert -noprompt -file $d/cert.pem -keystore $d/trust.jks -storepass changeit >/dev/null 2>&1
fi
python3 stubs/server.py $d/cert.pem $d/key.pem 2>$d/server.log & pid=$!
trap "kill $pid" EXIT
for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break; sleep 0.2; done
"$@"
