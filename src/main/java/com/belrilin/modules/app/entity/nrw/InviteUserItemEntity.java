/*
 * One row of an invite list, three strings filled by Gson with no logic; amount is kept as a
 * String exactly as in the JSON, so no number formatting or rounding happens in this class.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class InviteUserItemEntity implements Serializable {

    @Expose
    private String img;
    @Expose
    private String content;
    @Expose
    private String amount;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
