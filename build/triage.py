#!/usr/bin/env python3
"""Brings into the build every file that compiles, and lists in build/excluded.txt those that don't yet.

Starts from the files given (default: every file of src/main/java and stubs/libs, that is an empty list), compiles
with Maven, moves each file that the compilers report an error in onto the list, and compiles again until the
build passes. `--keep` starts from the current list instead (faster, but brings in nothing that is listed);
`--changed` starts from the current list less the files that changed since the last commit."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listed = os.path.join(root, 'build', 'excluded.txt')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+\S*)\s*(.*)')

def key(path):
    for into, prefix in (('/target/src-in/', ''), ('/target/stubs-in/', 'stubs/libs/'), ('/src/main/java/', ''), ('/stubs/libs/', 'stubs/libs/')):
        if into in path:
            return prefix + path.split(into, 1)[1]
    return None

# the compilers run inside Maven's JVM: give it the JIT's top tier even where MAVEN_OPTS limits it
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '') + ' -XX:TieredStopAtLevel=4')

def main():
    keep = '--keep' in sys.argv or '--changed' in sys.argv
    out = set(l.strip() for l in open(listed) if l.strip() and not l.startswith('#')) if keep and os.path.exists(listed) else set()
    if '--changed' in sys.argv:
        git = lambda *a: subprocess.run(['git', *a], cwd=root, capture_output=True, text=True).stdout.split()
        out -= set(filter(None, map(key, (os.path.join(root, p) for p in git('diff', '--name-only', 'HEAD') + git('ls-files', '--others', '--exclude-standard')))))
    for round_ in range(1, 60):
        write(out)
        log = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True, env=env).stdout
        errors = [(key(m.group(1)), m.group(2)) for m in map(ERR.match, log.splitlines()) if m and key(m.group(1))]
        bad = set(k for k, _ in errors)
        with open(os.path.join(root, 'target', 'triage-errors.tsv'), 'a') as f:  # why each file went on the list
            f.writelines(f'{k}\t{e}\n' for k, e in errors if k not in out)
        print(f'round {round_}: {len(bad)} files with errors, {len(out)} listed before', flush=True)
        if 'BUILD SUCCESS' in log:
            return
        if not bad - out:
            sys.stdout.write('\n'.join(l for l in log.splitlines() if 'ERROR' in l)[-5000:])
            sys.exit('the build fails with no file to list')
        out |= bad

def write(out):
    with open(listed, 'w') as f:
        f.write('# Files not yet in the build: they do not compile yet (README.md says why, by folder).\n')
        f.write('# Made by build/triage.py; paths under src/main/java, or under stubs/libs/.\n')
        f.writelines(p + '\n' for p in sorted(out))

main()
