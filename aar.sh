#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks the AARs that copy-dependencies put in target/aar
# and target/aar-test, puts their classes on the class path (the test ones apart, where surefire doesn't
# look for tests), and has aapt build R.java and the resource file that Robolectric loads.
set -e
cd target
rm -rf aars gen test-aar-classes && mkdir -p aars gen classes test-aar-classes
res=() pkgs=()
for a in aar/*.aar aar-test/*.aar; do
  n=aars/$(basename "$a" .aar)
  [ -d "$n" ] && continue # a compile AAR is also among the test ones
  unzip -qo "$a" -d "$n"
  out=classes; [[ $a == aar-test/* ]] && out=test-aar-classes
  for j in "$n"/classes.jar "$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
  if [ $out = classes ] && [ -d "$n/res" ]; then
    res+=(-S "$n/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml"))
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F resources.ap_
