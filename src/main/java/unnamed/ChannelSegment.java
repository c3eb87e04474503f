/*
 * Holds element and state pairs for the slots of one channel segment, and cancels a waiting sender
 * or receiver in a slot. The states array interleaves them: the element of slot n is at index 2n
 * and its state at 2n+1, so a segment of S slots needs 2S entries. cancelSlot moves the slot's
 * state through casState, then clears the element and, for receivers, finishes the slot through
 * the owning channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment
extends SegmentBase {
    public final Channel channel;
    public final AtomicReferenceArray states;

    public ChannelSegment(long l, ChannelSegment channelSegment, Channel channel, int n) {
        super(l, channelSegment, n);
        this.channel = channel;
        this.states = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cancelSlot(int n, ContextChain object) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // Indices in the upper half belong to senders.
        boolean isSender = n >= segmentSize;
        // For example, with a segment size of 32, index 40 maps to sender slot 8, while index 7
        // stays receiver slot 7.
        if (isSender) {
            n -= segmentSize;
        }
        this.states.get(n * 2);
        while (true) {
            Object state = this.getState(n);
            Channel channel = this.channel;
            if (state instanceof WaiterMarker || state instanceof WaiterHandle) {
                // A failed CAS means the state changed under us, so the loop rereads it instead of
                // overwriting the newer value.
                if (!this.casState(n, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RCV)) {
                    continue;
                }
                this.setElement(n, null);
                // The flag is true only for receivers, so only a cancelled receiver reaches
                // awaitBufferExpansion.
                this.finishSlot(n, !isSender);
                if (isSender) {
                    channel.getClass();
                }
                return;
            }
            // A slot that is already interrupted only needs its element cleared; its state is left
            // as it is.
            if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.INTERRUPTED_RCV) {
                this.setElement(n, null);
                if (isSender) {
                    channel.getClass();
                }
                return;
            }
            // Another party is resuming this slot, so the loop spins until the state settles.
            if (state == ChannelConstants.RESUMING_BY_EB || state == ChannelConstants.RESUMING_BY_RCV) {
                continue;
            }
            // Done, buffered and closed slots need no action; any other state is reported as
            // unexpected.
            if (state != ChannelConstants.DONE_RCV && state != ChannelConstants.BUFFERED && state != ChannelConstants.CHANNEL_CLOSED) {
                FillContent.reportState(state, "unexpected state: ");
            }
            return;
        }
    }

    public final boolean casState(int n, Object object, Object object2) {
        // The state lives at the odd index 2n+1. The loop retries only while the slot still holds
        // the expected value, so a false return means the slot now holds something else.
        int n2 = n * 2 + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.states;
            if (atomicReferenceArray.compareAndSet(n2, object, object2)) {
                return true;
            }
        } while (atomicReferenceArray.get(n2) == object);
        return false;
    }

    public final Object getState(int n) {
        return this.states.get(n * 2 + 1);
    }

    public final void finishSlot(int n, boolean bl) {
        if (bl) {
            Channel channel = this.channel;
            channel.getClass();
            long l = ChannelConstants.SEGMENT_SIZE;
            // Converts the slot to a channel-wide index as segment id times segment size plus
            // slot; for example, id 3, size 32 and slot 5 give 101.
            channel.awaitBufferExpansion(this.id * l + n);
        }
        this.cleanPrev();
    }

    public final void setElement(int n, Object object) {
        this.states.set(n * 2, object);
    }

    public final void setStateValue(int n, Object object) {
        this.states.set(n * 2 + 1, object);
    }
}
