"""Build step run by maven-antrun-plugin in generate-sources (see pom.xml).

Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
target/classes, runs Debian's aapt over the app's and the AARs' resources and the app's assets,
writes R.java for the app and every library package into target/generated-sources/r, the resource
table into target/resources.ap_, and tells Robolectric where that table and the manifest are.
"""
import glob, io, os, re, subprocess, sys, zipfile
target, framework = sys.argv[1], sys.argv[2]
classes = target + '/classes'
res, pkgs = ['src/main/res'], []
for aar in sorted(glob.glob(target + '/aar/*.aar')):
    out = aar[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))).extractall(classes)
        z.extractall(out, [n for n in names if n.startswith('res/') or n == 'AndroidManifest.xml'])
    # aapt 1 reads neither <id name=..> nor an @id/ that is declared later: write them its way
    for v in glob.glob(out + '/res/values*/*.xml'):
        s = open(v).read()
        open(v, 'w').write(re.sub(r'<id name=', '<item type="id" name=', s))
    for v in glob.glob(out + '/res/layout*/*.xml'):
        s = open(v).read()
        open(v, 'w').write(s.replace('"@id/', '"@+id/'))
    if os.path.isdir(out + '/res') and os.listdir(out + '/res'):
        res.append(out + '/res')
    m = re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read())
    pkgs.append(m.group(1))
gen = target + '/generated-sources/r'
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-I', framework,
       '-J', gen, '-F', target + '/resources.ap_', '--extra-packages', ':'.join(sorted(set(pkgs)))]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
for r in res:
    cmd += ['-S', r]
subprocess.run(cmd, check=True)
os.makedirs(classes + '/com/android/tools', exist_ok=True)
with open(classes + '/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n' % (os.path.abspath(target + '/resources.ap_'), os.path.abspath('src/main/AndroidManifest.xml')))
