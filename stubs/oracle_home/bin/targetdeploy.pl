#!/usr/bin/perl
# Stand-in for the home's target deploy script (part of the console's install, a host not
# rebuilt here). Options -v vip -l listener -t listener-target -s asm-sid -o asm-home, then
# <state dir> <host> <sid>. It appends its command line to <home>/commands.log and writes the
# state directory's sysman/emd/targets.xml from the home's, filling the markers %HOSTNAME%,
# %EM_REPOS_SID%, %VIP%, %LISTENER%, %LISTENER_TARGET%, %ASM_SID% and %ORACLEHOME%.
use strict;
use File::Basename;
use File::Path;

my $home = dirname(dirname(__FILE__));
open(my $log, '>>', "$home/commands.log") or die "$home/commands.log: $!";
print $log "targetdeploy.pl @ARGV\n";
close($log);

my %opt;
while (@ARGV && $ARGV[0] =~ /^-([vltso])$/) {
    shift @ARGV;
    $opt{$1} = shift @ARGV;
}
die "usage: targetdeploy.pl [options] <state dir> <host> <sid>\n" unless @ARGV == 3;
my ($state, $host, $sid) = @ARGV;
my %markers = ('HOSTNAME' => $host, 'EM_REPOS_SID' => $sid, 'VIP' => $opt{v},
               'LISTENER' => $opt{l}, 'LISTENER_TARGET' => $opt{t}, 'ASM_SID' => $opt{s},
               'ORACLEHOME' => $opt{o});

my $src = "$home/sysman/emd/targets.xml";
mkpath("$state/sysman/emd");
open(my $in, '<', $src) or die "$src: $!";
open(my $out, '>', "$state/sysman/emd/targets.xml") or die "$state/sysman/emd/targets.xml: $!";
while (my $line = <$in>) {
    $line =~ s/%(\w+)%/defined $markers{$1} ? $markers{$1} : "%$1%"/ge;
    print $out $line;
}
close($in);
close($out);
exit 0;
