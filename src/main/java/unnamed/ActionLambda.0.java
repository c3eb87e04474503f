// A piece of ActionLambda, out of the build: its library cases (0, a content restart; 2, material3's MaterialTheme;
// default, an animated-content restart) and the three constructors that select them, which no app code calls.
    public ActionLambda(zu content, Object first, Object second, Object third, Object fourth, int changed) {
        // Tag 0: the content is kept in fifth and its four arguments in first to fourth, which
        // case 0 passes on unchanged.
        this.tag = 0;
        this.fifth = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

            case 0:
                zu content = (zu) this.fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                /**
                 * Here 1 is ORed after the wf0.b0 call, while case 2 and the default case OR it
                 * into changed before the call.
                 */
                int flags = wf0.b0(changed) | 1;
                content.f(this.first, this.second, this.third, this.fourth, composer, flags);
                return xd3.a;
            case 2:
                qo1.a((at) this.first, (hr1) second, (yr2) this.third, (pc3) this.fourth, (zu) this.fifth, (Composer) composerArg, wf0.b0(changed | 1));
                return xd3.a;
            default:
                c93 target = (c93) this.fifth;
                a93 spec = (a93) this.third;
                cj0 content3 = (cj0) this.fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                n63.a(target, spec, this.first, second, content3, composer3, wf0.b0(changed | 1));
                return xd3.a;

    public ActionLambda(at first, hr1 second, yr2 third, pc3 fourth, zu content, int changed) {
        // Tag 2 keeps the arguments in declaration order, with the content in fifth.
        this.tag = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = content;
        this.changed = changed;
    }

    public ActionLambda(c93 target, a93 spec, Object first, Object second, cj0 content, int changed) {
        // No case handles tag 3, so this constructor's instances reach the default branch. The
        // target goes in fifth, the spec in third and the content in fourth to match that branch's
        // reads.
        this.tag = 3;
        this.fifth = target;
        this.third = spec;
        this.first = first;
        this.second = second;
        this.fourth = content;
        this.changed = changed;
    }
