/*
 * Routes each write by the verbose flag: the base class write handles it when set, otherwise it
 * goes straight to the wrapped writer's writeLine.
 */
package unnamed;

public final class BufferedLogger extends LogWriterBase {
    public final boolean verbose;

    public BufferedLogger(LogWriter logWriter0, boolean z) {
        super(logWriter0);
        this.verbose = z;
    }

    @Override
    public final void write(String s) {
        if(this.verbose) {
            super.write(s);
            return;
        }

        ((LogWriter)this.writer).writeLine(s);
    }
}
