#!/bin/bash
# sources.sh <basedir> <targetdir>: copies src/main/java and stubs/android into <target>/src-main, leaving out
# the checked-in R.java (aapt's R is compiled instead) and every path listed in tools/excluded.txt.
set -euo pipefail
BASE=$1; OUT=$2/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs/android" ] && cp -r "$BASE/stubs/android/." "$OUT/"
rm -f "$OUT/com/miretia/solution/R.java"
grep -v '^\s*\(#\|$\)' "$BASE/tools/excluded.txt" 2>/dev/null | sed 's|^src/main/java/||' | while read -r f; do rm -rf "$OUT/$f"; done
