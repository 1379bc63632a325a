#!/usr/bin/env bash
# Fetches the AARs to target/aar and unpacks their classes, links their resources and the app's with
# Debian's aapt into target/app.ap_ and R classes, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=target; mkdir -p $t/classes $t/ids/values $t/generated-sources/r $t/test-classes/com/android/tools
aars="androidx.activity:activity:1.2.4 androidx.annotation:annotation-experimental:1.1.0 androidx.appcompat:appcompat:1.3.1 \
  androidx.appcompat:appcompat-resources:1.3.1 androidx.arch.core:core-runtime:2.1.0 androidx.cardview:cardview:1.0.0 \
  androidx.constraintlayout:constraintlayout:2.0.1 androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.core:core:1.6.0 \
  androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0 \
  androidx.dynamicanimation:dynamicanimation:1.0.0 androidx.exifinterface:exifinterface:1.3.2 androidx.fragment:fragment:1.3.6 \
  androidx.interpolator:interpolator:1.0.0 androidx.lifecycle:lifecycle-livedata-core:2.3.1 androidx.lifecycle:lifecycle-runtime:2.3.1 \
  androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 androidx.loader:loader:1.0.0 \
  androidx.recyclerview:recyclerview:1.2.1 androidx.savedstate:savedstate:1.1.0 androidx.tracing:tracing:1.0.0 \
  androidx.transition:transition:1.2.0 androidx.vectordrawable:vectordrawable:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.1.0 \
  androidx.versionedparcelable:versionedparcelable:1.1.1 androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0 \
  com.akexorcist:RoundCornerProgressBar:2.0.3 com.android.volley:volley:1.2.1 com.github.bumptech.glide:gifdecoder:4.12.0 \
  com.github.bumptech.glide:glide:4.12.0 com.google.android.material:material:1.4.0 androidx.test:monitor:1.8.0"
# the AARs' own POMs name AAR dependencies as jars, so the whole set is listed here and copied as is
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>aar</groupId><artifactId>aar</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.9.0</version>
<configuration><outputDirectory>aar</outputDirectory><artifactItems>'
  for a in $aars; do IFS=: read g n v <<< "$a"
    echo "<artifactItem><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>aar</type></artifactItem>"
  done; echo '</artifactItems></configuration></plugin></plugins></build></project>'; } > $t/aar.xml
mvn -q -B -f $t/aar.xml dependency:copy
res=(-S src/main/res -S $t/ids); pkgs=
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -q -o $aar -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes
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
