#!/usr/bin/env bash
# Installs Debian's aapt and framework resources when missing, then builds and runs the tests.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
	apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"
