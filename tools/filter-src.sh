#!/bin/bash
# app module, generate-sources: copies the first commit's sources ($1) to $3, less every path (file or folder,
# relative to $1, '#' comments allowed) listed in $2, so that files which do not compile yet stay out of the build.
set -euo pipefail
SRC=$1; LIST=$2; OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$SRC"/. "$OUT"/
n=0
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | sed "s/^[[:space:]]*//;s/[[:space:]]*$//")
  [ -n "$line" ] || continue
  [ -e "$OUT/$line" ] || { echo "filter-src: no such path: $line" >&2; exit 1; }
  rm -rf "${OUT:?}/$line"; n=$((n+1))
done < "$LIST"
echo "filter-src: $n paths left out (tools/excluded-sources.txt)"
