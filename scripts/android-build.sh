#!/usr/bin/env bash
# Run by Maven (generate-sources): explodes the AARs that maven-dependency-plugin copied, puts their
# classes where javac, kotlinc and surefire see them, and runs Debian's aapt over the app's and the
# libraries' resources to make R.java and the resource APK that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
exploded=$target/aar
rm -rf "$exploded" && mkdir -p "$exploded" "$target/classes" "$target/test-classes"

explode() { # explode <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$exploded/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
    done
  done
}
explode "$target/aars" "$target/classes"
explode "$target/test-aars" "$target/test-classes"

# aapt v1 fixes: no <id name=".."/> short form, no format on redeclared android: attributes.
res_args=() packages=()
for dir in "$exploded"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  [ -e "$target/aars/$(basename "$dir").aar" ] || continue
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
