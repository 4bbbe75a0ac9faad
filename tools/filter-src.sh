#!/bin/bash
# app module, generate-sources: copies the first commit's sources ($1) to $3, less every path (file or folder,
# relative to $1, '#' comments allowed) listed in $2, so that files which do not compile yet stay out of the build.
# With $4 and $5: moves the paths listed in $4 from $3 to $5 (files kapt's stub generator cannot read: kapt reads
# $3, kotlinc compiles $3 and $5).
set -euo pipefail
SRC=$1; LIST=$2; OUT=$3
drop() { # drop <dir> <list> [<move-to dir>]
  local n=0 line
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | sed "s/^[[:space:]]*//;s/[[:space:]]*$//")
    [ -n "$line" ] || continue
    [ -e "$1/$line" ] || { echo "filter-src: no such path: $line" >&2; exit 1; }
    if [ $# -ge 3 ]; then mkdir -p "$3/$(dirname "$line")"; mv "$1/$line" "$3/$line"; else rm -rf "${1:?}/$line"; fi
    n=$((n+1))
  done < "$2"
  echo "filter-src: $n paths left out ($2)"
}
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$SRC"/. "$OUT"/
drop "$OUT" "$LIST"
if [ $# -ge 5 ]; then
  rm -rf "$5"; mkdir -p "$5"
  drop "$OUT" "$4" "$5"
fi
