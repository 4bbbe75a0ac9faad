#!/bin/bash
# android-deps module, generate-resources (after maven-dependency-plugin copied every AAR to target/aar-files):
# unpack each AAR into target/aars/<groupId.artifactId-version>/ and merge every classes.jar (and libs/*.jar)
# into target/classes, which the app module gets as a class-path entry.
set -euo pipefail
T=$1; AARS=$T/aars
mkdir -p "$AARS" "$T/classes"
[ -f "$T/classes/.aars-merged" ] && exit 0
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"
  # exit code 11 = "nothing matched" for an AAR without some of these entries
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' >/dev/null 2>&1 || [ $? -eq 11 ]
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
done
# kotlin_module files and META-INF/services stay (kotlinc and ServiceLoader need them); signatures go
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA
touch "$T/classes/.aars-merged"
echo "unpack-aars: $(ls "$T"/aar-files/*.aar | wc -l) AARs merged into $T/classes"
