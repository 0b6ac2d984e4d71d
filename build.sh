# Puts libs.txt into target/classes, compiles the resources with aapt and writes the R classes.
set -e
L=target/libs
if [ ! $L/done -nt libs.txt ]; then
  mkdir -p $L target/classes
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    while read g v as; do for a in $as; do
      echo "<dependency><groupId>$g</groupId><artifactId>${a%@jar}</artifactId><version>$v</version>"
      [[ $a == *@jar ]] || echo '<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
      echo '</dependency>'
    done; done < libs.txt
    echo '</dependencies></project>'; } > $L/pom.xml
  mvn -q -f $L/pom.xml dependency:copy-dependencies -DoutputDirectory=. -DexcludeArtifactIds=kotlin-stdlib,kotlin-stdlib-common,kotlin-stdlib-jdk7,kotlin-stdlib-jdk8
  for f in $L/*.aar; do unzip -qo $f -d ${f%.aar}; done
  for f in $L/*.jar $L/*/classes.jar $L/*/libs/*.jar; do unzip -qo $f -d target/classes; done
  rm -rf $L/*/res/*-v3[13-6]
  sed -i -E 's/<id /<item type="id" /g; s/<macro /<item type="macro" /g; s#</macro>#</item>#g
    s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g
    s/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g
    s#<dimen (name="[^"]*")>([^<]*%)</dimen>#<item type="dimen" \1>\2</item>#g' $L/*/res/values/*.xml
  sed -i 's#"@id/#"@+id/#g' $L/*/res/layout/*.xml
  touch $L/done
fi
G=target/gen
A=com/weldaza/sportsethealthandfitness
rm -rf $G; mkdir $G
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in $L/*/res; do echo "-S $d"; done) -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J $G
sed -i 's/static final class/static class/' $G/$A/R.java
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $L/*/AndroidManifest.xml | sort -u); do
  mkdir -p $G/${p//.//}
  echo "package $p; public final class R {$(sed -n "s#.*static class \([a-z]*\) {#public static class \1 extends ${A//\//.}.R.\1 {}#p" $G/$A/R.java)}" > $G/${p//.//}/R.java
done
javac -nowarn -d target/classes $(find $G -name R.java)
cp stubs/studio.json target/classes/
