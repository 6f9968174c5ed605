#!/usr/bin/env python3
"""Rewrites the README's "Left out" section from the pom's exclude list (grouped by folder)."""
import re, collections
pom = open('pom.xml').read()
ex = sorted(set(re.findall(r'<exclude>([^<]+)</exclude>', pom)))
reasons = {}
try:
    for line in open('build-tools/leftout-reasons.txt'):
        if '\t' in line:
            f, r = line.rstrip('\n').split('\t', 1); reasons[f] = r
except FileNotFoundError:
    pass
groups = collections.OrderedDict()
for e in ex:
    d, _, f = e.rpartition('/')
    groups.setdefault(d, []).append(f)
out = ['## Left out', '', 'Tests whose subject is still left out stay out with it: the `testExcludes` list in `pom.xml`.', '',
       'Files of `src/main/java` not in the build, as the exclude list in `pom.xml` names them (%d files). ' % len(ex) +
       'Unless a reason is given beside a file: not yet compiled (missing app classes, resources or names that later '
       'steps fill in).', '']
for d, fs in groups.items():
    why = reasons.get(d + '/')
    out.append('- `%s/`%s: %s' % (d, ' (%s)' % why if why else '', ', '.join(f + (' (%s)' % reasons[d + '/' + f] if d + '/' + f in reasons else '') for f in fs)))
readme = open('README.md').read()
i = readme.index('## Left out')
open('README.md', 'w').write(readme[:i] + '\n'.join(out) + '\n')
