#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): build-res.sh <target-dir> <extra R packages a:b:c>
#  0. copies src/main/java to <target>/src-main, less the files of the README's left-out list
# Reads <target>/aars.txt, <target>/test-aars.txt (':'-separated .aar paths, from dependency:build-classpath).
#  1. unpack each AAR to <target>/aars/<name>/, its classes.jar (+ libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes)
#  2. aapt: resources.ap_ + R.java for the app package and the extra packages (full R);
#     each AAR package gets an R.java with the names of its own R.txt and the app's final values (as AGP does)
#  3. com/android/tools/test_config.properties so that Robolectric (binary resources) loads resources.ap_
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
out=$1; extra=${2:-}
manifest=$base/src/main/AndroidManifest.xml; gen=$out/generated-sources/r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unz() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
aapt1_compat() { # AARs are built with aapt2: rewrite the aapt2-only idioms that aapt 1 rejects
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/s# format="[^"]*"##' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
rm -rf "$out/src-main"; cp -r "$base/src/main/java" "$out/src-main"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/s/^- `\([^`]*\)`.*/\1/p' "${LEFT_OUT:-$base/README.md}" |
  while IFS= read -r f; do rm -f "$out/src-main/$f"; done
rm -rf "$out/aars" "$gen"; mkdir -p "$out/aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
S=(-S "$base/src/main/res"); libs=()
unpack() { # unpack <list> <classes-dir> <resources:0|1>
  while IFS= read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    d=$out/aars/$(basename "$f" .aar); unz "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$2"; fi; done
    rm -f "$2/META-INF/MANIFEST.MF"
    if [ "$3" = 1 ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S+=(-S "$d/res"); aapt1_compat "$d/res"; fi
    if [ "$3" = 1 ]; then libs+=("$d"); fi
  done < <(tr ':' '\n' < "$1")
}
unpack "$out/aars.txt" "$out/classes" 1
if [ -f "$out/test-aars.txt" ]; then unpack "$out/test-aars.txt" "$out/test-classes" 0; fi

pkgof() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
# -S order = priority (first wins): app, then AARs in Maven order (dependers before their dependencies)
aapt package -f -m --auto-add-overlay --max-res-version 29 -M "$manifest" -I "$framework" "${S[@]}" "${assets[@]}" \
  -J "$gen" ${extra:+--extra-packages "$extra"} --output-text-symbols "$out" -F "$out/resources.ap_" \
  2>&1 | { grep -v '^max res' || true; }

for d in "${libs[@]}"; do
  p=$(pkgof "$d/AndroidManifest.xml"); [ -s "$d/R.txt" ] && [ ! -f "$gen/${p//.//}/R.java" ] || continue
  mkdir -p "$gen/${p//.//}"
  sort -s -k2,2 "$d/R.txt" | awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    { if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
      k = $2 " " $3; arr = ($1 == "int[]")
      v = (k in val) ? val[k] : (arr ? "{ }" : "0")
      print "    public static final " $1 " " $3 " = " v ";" }
    END { if (cur != "") print "  }"; print "}" }' "$out/R.txt" - > "$gen/${p//.//}/R.java"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$(pkgof "$manifest")
EOF
