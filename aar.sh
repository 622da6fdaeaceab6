#!/usr/bin/env bash
# aar.sh APP_PACKAGE -- run by Maven (exec-maven-plugin, generate-sources) in the project directory.
# In:  target/aar/main-aars.txt, target/aar/test-aars.txt (written by dependency:build-classpath)
# Out: AAR classes.jar + libs/*.jar unpacked into target/classes (test-only AARs: target/test-classes),
#      R.java for the app and for each library package with an R.txt in target/generated-sources/r,
#      target/aar/resources.ap_ (linked resources + assets) and
#      target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
pkg=$1
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
base=$PWD; t=$base/target; a=$t/aar
rm -rf "$a/x" "$a/assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes"   # no stale AAR classes
mkdir -p "$a/x" "$a/assets" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
[ -d src/main/assets ] && cp -R src/main/assets/. "$a/assets/"

# sources to compile: src/main/java and stubs/java, less the files not yet built (build-excludes.txt)
rm -rf "$t/src"; mkdir -p "$t/src"
for s in src/main/java stubs/java; do
  [ -d "$s" ] && tar -C "$s" --exclude-from=<(grep -v '^#' build-excludes.txt | sed '/^$/d; s#^#./#') -cf - . | tar -C "$t/src" -xf -
done

main=$(tr ':' '\n' < "$a/main-aars.txt")
res=(); declare -A rtxt
for aar in $(tr ':' '\n' < "$a/test-aars.txt"); do          # all AARs, in Maven's order
  d=$a/x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/test-classes; grep -qxF "$aar" <<<"$main" && out=$t/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  rm -f "$out/module-info.class"
  [ -d "$d/assets" ] && cp -Rn "$d/assets/." "$a/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    # resources for API > 29 can only refer to a newer framework than aapt links against: drop them
    for q in "$d"/res/*-v[0-9]*; do [ -e "$q" ] || continue; [ "${q##*-v}" -gt 29 ] && rm -rf "$q"; done
    # aapt2-only spellings that aapt 1 rejects: <id name=".."/>, a format on a framework attr,
    # a fraction in <dimen>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt 1 needs @+id at the first mention of an id in a file
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  r=                                                         # symbols its code may use from its R:
  if [ -s "$d/R.txt" ]; then r=$d/R.txt
  elif [ ! -e "$d/R.txt" ] && [ -d "$d/res" ]; then r=$a/R.txt; fi   # old AAR without R.txt: all
  if [ -n "$r" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    rtxt[$p]="${rtxt[$p]:-} $r"
  fi
done
# app res first: aapt gives the first -S precedence, later ones are overlays
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$a/assets" \
  -I "$fw" -J "$t/generated-sources/r" --output-text-symbols "$a" -F "$a/resources.ap_"

# R class of each library package: the symbols of its R.txt, with the ids just linked (as AGP does)
for p in $(printf '%s\n' "${!rtxt[@]}" | grep -vxF "$pkg"); do
  mkdir -p "$t/generated-sources/r/${p//.//}"
  awk -v pkg="$p" 'NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[k] = v; next }
    { k = $2 " " $3; if (k in seen) next; seen[k] = 1
      if (!(k in id)) { missing++; next }
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " id[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
      if (missing) printf "aar.sh: %s: %d symbols of its R.txt were not linked\n", pkg, missing > "/dev/stderr" }' \
    "$a/R.txt" ${rtxt[$p]} > "$t/generated-sources/r/${p//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$a/resources.ap_
android_merged_assets=$a/assets
android_custom_package=$pkg
EOF
echo "aar.sh: $(ls "$a/x" | wc -l) AARs unpacked, R.java for $pkg and ${#rtxt[@]} library packages"
