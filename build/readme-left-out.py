#!/usr/bin/env python3
"""Prints the README's "Left out of the build" list from build/excluded-sources.txt: one line a folder,
with the reason given on the comment line above each group of paths ("# reason: ...")."""
import collections, os
reason, groups = 'not yet brought in', collections.OrderedDict()
for line in open(os.path.join(os.path.dirname(__file__), 'excluded-sources.txt')):
    line = line.strip()
    if line.startswith('# reason:'):
        reason = line[len('# reason:'):].strip()
    elif line and not line.startswith('#'):
        folder, name = line.rsplit('/', 1)
        groups.setdefault((reason, folder), []).append(name)
for (reason, folder), names in groups.items():
    print(f'- `{folder}/`: {", ".join(names)} ({reason})')
