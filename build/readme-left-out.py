#!/usr/bin/env python3
"""Prints the README's "Left out of the build" list from build/excluded-sources.txt: one line a folder.
A comment line "# reason: ..." gives the reason for the paths that follow it, up to the next blank line;
other paths are "not yet brought in"."""
import collections, os
reason, groups = 'not yet brought in', collections.OrderedDict()
for line in open(os.path.join(os.path.dirname(__file__), 'excluded-sources.txt')):
    line = line.strip()
    if not line:
        reason = 'not yet brought in'
    elif line.startswith('# reason:'):
        reason = line[len('# reason:'):].strip()
    elif line and not line.startswith('#'):
        folder, name = line.rsplit('/', 1)
        groups.setdefault((reason, folder), []).append(name)
for (reason, folder), names in groups.items():
    print(f'- `{folder}/`: {", ".join(names)} ({reason})')
