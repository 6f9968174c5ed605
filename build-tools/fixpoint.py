#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles: builds, excludes each file that reports an error,
rebuilds, until the build passes. Writes the exclude list into pom.xml between the EXCLUDES markers.
Usage: fixpoint.py [--from-pom] [--keep-out LISTFILE] [--include PATH-PREFIX ...]   (run in the repo root)"""
import os, re, subprocess, sys
root = os.getcwd()
SRC = 'src/main/java'
allf = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(('.java', '.kt')))
pom = open('pom.xml').read()
m = re.search(r'(<!-- Left out: see the README. -->\n)(.*?)(\s*</excludes>)', pom, re.S)
current = re.findall(r'<exclude>([^<]+)</exclude>', m.group(2))
excl = set()
if '--from-pom' in sys.argv:
    excl = set(x for x in current if x != '**/*')
keep = set()
if '--keep-out' in sys.argv:
    keep = set(open(sys.argv[sys.argv.index('--keep-out') + 1]).read().split())
excl |= keep
if '--include' in sys.argv:
    pre = sys.argv[sys.argv.index('--include') + 1:]
    excl = {e for e in excl if not any(e.startswith(x) for x in pre)}
def write(ex):
    body = ''.join('                    <exclude>%s</exclude>\n' % e for e in sorted(ex))
    p = open('pom.xml').read()
    mm = re.search(r'(<!-- Left out: see the README. -->\n)(.*?)(\s*</excludes>)', p, re.S)
    p = p[:mm.start(2)] + body.rstrip('\n') + p[mm.end(2):]
    open('pom.xml', 'w').write(p)
it = 0
while True:
    it += 1
    write(excl)
    libs = 'target/classes-libraries.txt'
    if os.path.exists(libs):
        keep = set(open(libs).read().split())
        for d, _, fs in os.walk('target/classes'):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), 'target/classes')
                if rel not in keep:
                    os.remove(os.path.join(d, f))
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs('target', exist_ok=True)
    open('target/fixpoint-%d.log' % it, 'w').write(out)
    bad = set(re.findall(r'target/src-main/(\S+?\.(?:java|kt))', out))
    bad = {b for b in bad if b in allf}
    print('iteration %d: rc=%d, %d files with errors, %d excluded' % (it, r.returncode, len(bad), len(excl)), flush=True)
    if r.returncode == 0:
        break
    new = bad - excl
    if not new:
        print(out[-5000:])
        sys.exit(1)
    excl |= new
print('in build: %d of %d' % (len(allf) - len(excl), len(allf)))
