#!/usr/bin/env bash
# Builds the library and runs its tests: starts Redis (installing Debian's redis-server where it is
# missing) and the stand-ins of stubs/, runs `mvn -B package`, then stops the stand-ins.
set -eu
cd "$(dirname "$0")/.."
if ! command -v redis-server >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq redis-server >/dev/null
fi
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --save '' --appendonly no
for i in $(seq 50); do redis-cli ping >/dev/null 2>&1 && break; sleep 0.2; done
python3 stubs/server.py > target-stubs.log 2>&1 &
stubs=$!
trap 'kill $stubs 2>/dev/null || true' EXIT
for i in $(seq 50); do grep -q listening target-stubs.log && break; sleep 0.2; done
mvn -B package "$@"
