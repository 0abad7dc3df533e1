#!/usr/bin/env bash
# Runs the example host on a clean checkout: installs the library, starts Redis (installing Debian's
# redis-server where it is missing) and the stand-ins, puts the general commission config into
# Redis, runs the example, then stops the stand-ins.
set -eu
cd "$(dirname "$0")/.."
if ! command -v redis-server >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq redis-server >/dev/null
fi
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --save '' --appendonly no
for i in $(seq 50); do redis-cli ping >/dev/null 2>&1 && break; sleep 0.2; done
mvn -B -q install -DskipTests
python3 stubs/server.py > target/example-stubs.log 2>&1 &
stubs=$!
trap 'kill $stubs 2>/dev/null || true' EXIT
for i in $(seq 50); do grep -q listening target/example-stubs.log && break; sleep 0.2; done
redis-cli set UserCommission:0 '{"operatorRate":0.2,"operatorShareRate":0.1,"promotersRate":0.2,"agentRate":0.3,"unionDeductionRate":0.1,"operatorTaxRate":1.06}' >/dev/null
cd example && mvn -B -q spring-boot:run -Dspring-boot.run.jvmArguments="-Dtaobao.top.url=http://127.0.0.1:18085/router/rest -Dkuaizhan.short-link.url=http://127.0.0.1:18087/api/v1/km/genShortLink"
