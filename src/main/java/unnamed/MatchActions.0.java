// A piece of MatchActions, out of the build: its case 1 (a library dialog wrapper, LambdaWrapper.show)
// and the three-argument constructor that always selects it, which no app code calls.
    /**
     * Always builds the LambdaWrapper.show variant (tag 1). Use the four-argument form to choose
     * another tag.
     */
    public MatchActions(Factory first, Factory second, int tag) {
        this.tag = 1;
        this.first = first;
        this.second = second;
    }

            case 1: {
                ((Integer) p1).getClass();
                LambdaWrapper.show(
                        this.first,
                        this.second,
                        composer,
                        Dimens.withChangedBit(55)
                );
                return unit;
            }

