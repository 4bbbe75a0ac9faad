#!/bin/bash
# app module, generate-sources: copies the sources ($1) to $2, then moves every path (file or folder, relative
# to $1, '#' comments allowed) listed in $3 from $2 to $4: files kapt's stub generator cannot read (kapt reads
# $2, kotlinc compiles $2 and $4).
set -euo pipefail
SRC=$1; OUT=$2
drop() { # drop <dir> <list> <move-to dir>
  local n=0 line
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | sed "s/^[[:space:]]*//;s/[[:space:]]*$//")
    [ -n "$line" ] || continue
    [ -e "$1/$line" ] || { echo "filter-src: no such path: $line" >&2; exit 1; }
    mkdir -p "$3/$(dirname "$line")"; mv "$1/$line" "$3/$line"
    n=$((n+1))
  done < "$2"
  echo "filter-src: $n paths left out ($2)"
}
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$SRC"/. "$OUT"/
rm -rf "$4"; mkdir -p "$4"
drop "$OUT" "$3" "$4"
