#!/bin/bash
# Runs inside the Maven build (generate-sources): unpacks the AARs, puts their classes on the class path,
# makes their resources readable for Debian's aapt 1, writes R for the app and every library
# package plus the resource APK, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
for f in $T/aar-files/*.aar; do
  aar=$T/aars/$(basename "$f" .aar)
  [ -d "$aar" ] || unzip -qo "$f" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  if [ -d "$aar/res" ]; then
    # Three aapt2-only forms: <id name=".."/>, format on android: attrs in a styleable, @id before @+id.
    find "$aar/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
      s/"\@id\//"\@+id\//g;'
    res_args+=(-S "$aar/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.core.ktx:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:com.google.android.material:com.applandeo.materialcalendarview:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drasato.calendarinternationaldays
PROPS
