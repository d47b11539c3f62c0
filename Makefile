I := $(dir $(shell readlink -f $$(which javac)))../include

test: libIntekey.so
	mvn -q test

libIntekey.so: stubs/intekey.c
	gcc -shared -fPIC -I$(I) -I$(I)/linux -o $@ $<
