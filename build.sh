set -e
npm i
mvn -q dependency:copy-dependencies
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
for a in dependency/*.aar; do
    unzip -qo $a -d ${a%.aar}
    pkgs=$pkgs:$(grep -oP 'package="\K[^"]*' ${a%.aar}/AndroidManifest.xml)
done
for d in dependency/*/res $cap/res ../src/main/res; do
    aapt2 compile --dir $d -o $((n++)).zip
done
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);printf "ir.torlanix.narya:%s/%s = 0x%x\n",t,n,$6}' ../src/main/java/ir/torlanix/narya/R.java >ids.txt
aapt2 link -o res.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $cap/assets --auto-add-overlay --stable-ids ids.txt --java gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} *.zip
cp=$(echo dependency/*.jar dependency/*/classes.jar | tr ' ' :)
javac -d classes -cp $cp $(find gen $cap/java ../src -name '*.java')
java -cp classes:../src/test/resources:$cp org.junit.runner.JUnitCore ir.torlanix.narya.MainActivityTest
