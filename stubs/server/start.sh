#!/bin/bash
# Starts the stand-in for the app's backend (see src/Server.java): a fresh self-signed certificate for every
# host name the app's code uses, a trust store (PKCS12, password changeit) and a hosts file mapping those names,
# this machine's name and localhost to 127.0.0.1; then compiles and starts the server in the background.
# Usage: start.sh [dir]      (default dir: <project>/target/standin; writes hosts, trust.p12, server.crt, server.log)
#        start.sh stop [dir]
set -e
S=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$S/../.." && pwd)
STOP=; if [ "$1" = stop ]; then STOP=1; shift; fi
D=${1:-$ROOT/target/standin}
mkdir -p "$D"; D=$(cd "$D" && pwd)
GLOBAL=/tmp/standin-server.pid

stop() {
  for f in "$D/server.pid" "$GLOBAL"; do
    p=$(cat "$f" 2>/dev/null || true)
    if [ -n "$p" ] && tr "\0" " " 2>/dev/null < /proc/$p/cmdline | grep -q 'standin-server'; then
      kill "$p" 2>/dev/null || true
      for i in $(seq 1 50); do kill -0 "$p" 2>/dev/null || break; sleep 0.1; done
      kill -9 "$p" 2>/dev/null || true
    fi
    rm -f "$f"
  done
}
stop
[ -n "$STOP" ] && { echo "stand-in stopped"; exit 0; }

cd "$D"
HOSTS=$(grep -rhoE 'https?://[a-zA-Z0-9.-]+' "$ROOT/src/main/java" | sed -E 's#https?://##' | tr 'A-Z' 'a-z' | sort -u)
SAN="dns:localhost,ip:127.0.0.1"
for h in $HOSTS; do SAN="$SAN,dns:$h"; done
rm -f server.p12 server.crt trust.p12
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=www.shop.example" \
  -ext "SAN=$SAN" -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -alias standin -keystore server.p12 -storepass changeit -rfc -file server.crt 2>/dev/null
keytool -importcert -noprompt -alias standin -file server.crt -keystore trust.p12 -storetype PKCS12 -storepass changeit 2>/dev/null
{ echo "127.0.0.1 localhost"; echo "127.0.0.1 $(hostname)"; for h in $HOSTS; do echo "127.0.0.1 $h"; done; } > hosts

rm -rf classes; mkdir classes
javac -nowarn -encoding UTF-8 --release 17 -d classes "$S"/src/*.java
setsid nohup java -Dstandin-server -Dfile.encoding=UTF-8 -cp classes Server "$D" "$S/seed.json" > server.log 2>&1 < /dev/null &
echo $! > server.pid; cp server.pid "$GLOBAL"
for i in $(seq 1 150); do
  if grep -q '^stand-in up' server.log && { ! command -v curl >/dev/null || curl -sf --cacert server.crt \
      --resolve www.shop.example:443:127.0.0.1 -o /dev/null \
      'https://www.shop.example/index.php?controller=default_userapp&action=updateApp'; }; then
    echo "stand-in up (pid $(cat server.pid), dir $D)"; exit 0
  fi
  if ! kill -0 "$(cat server.pid)" 2>/dev/null; then break; fi
  sleep 0.2
done
echo "stand-in failed to start; log:" >&2; tail -20 server.log >&2; exit 1
