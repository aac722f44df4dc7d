/**
 * Stand-in backend area: the seller's side, which the app has no screens for (ship an order, review an after-sale
 * application, refund it or report that the refund failed). Tests call it as that other party (controller "seller").
 */
final class Seller extends Area {
    static void register() {
        on("seller", "ship", r -> {
            Row o = need("orders", r.s("order_id"), "订单");
            if (!o.is("status", 2) || o.is("distribution_status", 1)) throw fail(500, "该订单不能发货");
            o.set("distribution_status", "1", "send_time", now(), "freight_name", "顺丰速运", "delivery_code", "SF" + serial(""));
            return ok("已发货", true);
        });
        on("seller", "review", r -> {
            Row f = need("refunds", r.s("refund_id"), "售后申请");
            if (!f.is("review_status", 1)) throw fail(500, "申请已审核");
            f.put("review_status", r.s("pass").equals("1") ? "2" : "3");
            return ok("审核完成", true);
        });
        on("seller", "refund", r -> {
            Row f = need("refunds", r.s("refund_id"), "售后申请");
            if (!f.s("status").matches("[12]")) throw fail(500, "买家还未提交退货信息");
            f.set("status", "2", "audit_status", r.s("ok").equals("1") ? "2" : "4");
            if (r.s("ok").equals("1")) need("orders", f.s("order_id"), "订单").put("status", "6");
            return ok("退款已处理", true);
        });
    }
}
