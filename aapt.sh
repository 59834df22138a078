#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every .aar of the
# dependency tree to target/aar. Does what the Android Gradle plugin would do:
#  1. each AAR's classes.jar (and libs/*.jar) unzipped into target/classes, for kotlinc, javac and surefire
#  2. Debian's aapt over the app's res and every AAR's res: R.java for the app and each library package,
#     and the compiled resource apk target/resources.ap_ that Robolectric reads
#  3. the R classes compiled into target/classes
#  4. com/android/tools/test_config.properties, where Robolectric looks for the apk
set -euo pipefail
shopt -s nullglob
T=$PWD/target
rm -rf "$T/aar-x" "$T/gen"; mkdir -p "$T/aar-x" "$T/gen" "$T/classes/com/android/tools"
RES=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # AAR res is written for aapt2; rewrite what aapt 1 rejects: <id name=".."/> tags, format= on
    # redeclared android: attrs, and "@id/x" used before "@+id/x"
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/gen" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.milelia.awkscreenrecorder
PROPS
