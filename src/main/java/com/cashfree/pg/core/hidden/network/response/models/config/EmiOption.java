package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

/**
 * A bank's EMI offer: its name, its nick (the code sent with the payment) and its tenures, in the
 * order the plan rows show them.
 */
public final class EmiOption {

    private final String name;
    private final String nick;
    private final List<Scheme> schemes;

    /**
     * schemes is kept as passed, not copied. Changes to that list show here, and its order is the
     * rows' order.
     */
    public EmiOption(String name, String nick, List<Scheme> schemes) {
        this.name = name;
        this.nick = nick;
        this.schemes = schemes;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }
}
