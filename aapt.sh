#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, links their resources and the
# app's with Debian's aapt into target/app.ap_ and R classes, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=target; mkdir -p $t/classes $t/ids/values $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res -S $t/ids); pkgs=
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -q -o $aar -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*'
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); pkgs="$pkgs $p"
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    # aapt 10 reads neither <id name=".."/> in values nor a format on a styleable's android: attr
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
done
# library layouts name ids before they are declared: declare them all first
{ echo '<resources>'; cat $t/aar/*/R.txt | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > $t/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $t/generated-sources/r -F $t/app.ap_
# each library's R inherits the app's ids, so one R class is compiled instead of one per package
r=$t/generated-sources/r/com/scollrewards/moneymachine/R.java
sed -i 's/public static final class/public static class/' $r
for p in $pkgs; do
  mkdir -p $t/generated-sources/r/${p//.//}
  { echo "package $p; public final class R {"
    grep -o 'public static class [a-z]*' $r | sed 's/.* \(.*\)/public static class \1 extends com.scollrewards.moneymachine.R.\1 {}/'
    echo '}'; } > $t/generated-sources/r/${p//.//}/R.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.scollrewards.moneymachine\n' \
  "$PWD/$t/app.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
