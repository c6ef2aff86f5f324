#!/usr/bin/env bash
# Unzips the AARs that Maven copied, makes R for the app and every library with Debian's aapt,
# and the resource apk that Robolectric reads. pom.xml runs it in generate-sources; $1 is target/.
set -euo pipefail
out=$1
aars=$out/aar; classes=$out/classes; gen=$out/generated-sources/r
mkdir -p "$aars" "$classes" "$gen" "$out/test-classes/com/android/tools"
res_args=(); pkgs=(app.main com.i10.y6nx9.ro8 com.raldator.login)
for f in "$out"/aars/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt v1 rejects two forms in AAR values files
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -q -n "$d/classes.jar" -d "$classes" -x 'META-INF/*'
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.pellalor.h07y.hhiu
PROPS
