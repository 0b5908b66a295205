#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to target/aars/{main,test}/ (each to its own folder) and
#     unzip their classes.jar (+ libs/*.jar) into target/classes or target/test-classes;
#  2. run Debian's aapt2 over the app's res/ plus every main AAR's res/: R.java for the app and for every library
#     package (--extra-packages), and a resource package target/android/resources.ap_;
#  3. write com/android/tools/test_config.properties for Robolectric into target/test-classes.
# Usage: android-prep.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
aars=$target/aars
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null || { echo "android-prep: aapt2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prep: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

# 1. AAR classes
unpack() { # $1 = main|test, $2 = class output dir
  local kind=$1 out=$2 stamp=$aars/$1.stamp
  mkdir -p "$out"
  [ -d "$aars/$kind" ] || return 0
  # the stamp holds the AAR names it unpacked: an added AAR keeps its repository date, so -newer alone misses it
  local list; list=$(cd "$aars/$kind" && ls -- *.aar 2>/dev/null || true)
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ] && [ -z "$(find "$aars/$kind" -maxdepth 1 -name '*.aar' -newer "$stamp")" ] && [ -n "$(ls -A "$out")" ] && return 0
  for aar in "$aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    # test AARs: maven-dependency-plugin copies the whole test class path; skip what main already has
    if [ "$kind" = test ] && [ -e "$aars/main/$(basename "$aar")" ]; then continue; fi
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$out"
    done
  done
  printf '%s' "$list" > "$stamp"
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# 2. resources, with Debian's aapt2 (Debian's aapt 1 rejects the <id name=".."/> tag that current AndroidX res uses).
# Debian's framework-res.apk is Android 10 (API 29): drop library resource folders qualified -v30 and up (they
# only ever apply on newer devices, and they name framework resources API 29 lacks) and the few newer framework
# attrs that base folders name (android:lStar, API 31).
gen=$target/generated-sources/r; out=$target/android
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out/flat" "$out/res"
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
rargs=(); extra=(com.valsafen.android.ui)  # the SDK UI's R (com.valsafen.android.ui.R.string.valsafen_ui_btn_live)
extra+=(androidx.playremo)  # the option rows' R (app/ui/option: androidx.playremo.R.drawable.ic_done), the app's own resources
for d in "$aars"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && extra+=("$p")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$out/res/$n"
  for q in "$out/res/$n"/*; do
    v=$(basename "$q" | grep -oE -- '-v[0-9]+' | tail -1 | tr -d 'v-' || true)
    if [ -n "$v" ] && [ "$v" -gt 29 ]; then rm -rf "$q"; fi
  done
  find "$out/res/$n" -name '*.xml' -exec sed -i -E '/<attr name="android:(lStar)"\/>/d' {} +
  aapt2 compile --dir "$out/res/$n" -o "$out/flat/$n.zip"
  rargs+=(-R "$out/flat/$n.zip")
done
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)
# every input is an overlay (-R), later ones win: libraries first, the app last, as in Gradle's resource merge
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$gen" --custom-package "$pkg" --output-text-symbols "$out/R.txt" --auto-add-overlay ${extras:+--extra-packages "$extras"} \
  "${rargs[@]}" -R "$out/flat/app.zip"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which is gone with
# the attr above: let it read the library's own lStar attr (same styleable) instead of failing with NoSuchFieldError.
find "$gen" -name R.java -exec sed -i -E 's/^( *)public static final int ([A-Za-z0-9_]+)_lStar=([0-9]+);$/&\n\1public static final int \2_android_lStar=\3;/' {} +

# 3. Robolectric's view of the "merged" app
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-prep: $(ls "$aars"/main/*.aar 2>/dev/null | wc -l) main AARs, $(ls -d "$aars"/test/*/ 2>/dev/null | wc -l) test-only AARs, R for $pkg + ${#extra[@]} library packages"
