package crypto;

import java.util.Vector;

public class StateStack {
    public Vector frames;
    public Level top;
    public int baseState = 0;

    public StateStack() {
        this.frames = new Vector<>();
        this.top = null;
    }

    public int getState() {
        return this.top == null ? this.baseState : this.top.high;
    }

    public void push(int kind) {
        if(kind == 0 || kind == 1) {
                this.frames.add(new Level(kind));
                        this.top = (Level)this.frames.get(this.frames.size() - 1);
        }
    }

    public void setState(int state) {
        if(this.top != null) {
            this.top.high = state;
        } else {
                this.baseState = state;
        }
    }

    public void incrementCount() {
        ++this.top.low;
    }

    public void pop() {
        if(this.frames.size() > 0) {
            this.frames.removeElementAt(this.frames.size() - 1);
            this.top = this.frames.size() > 0 ? (Level)this.frames.get(this.frames.size() - 1) : null;
                if(this.top == null) {
                    this.baseState = 4;
                }

        }
    }

    public boolean isNested() {
        return this.top != null;
    }
}
