/*
 * Stand-in for the AI chat service (replaces the outside language-model API behind POST ai/chat).
 * No language model runs here: the answer is built from the request itself.
 * - code 336104 "内容包含违规词，请修改后重试" when the system text or a message holds a word of BLOCKED_WORDS;
 * - code 336007 "输入内容过长" when the message contents together are longer than MAX_TOTAL_LENGTH characters;
 * - code 1 "缺少用户消息" when there is no user message;
 * - otherwise code 0 with data = a reply naming the last user message, the start of the system text
 *   (or that none was given) and the number of messages.
 */
package com.ly.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AiHandler implements HttpHandler {
    /** Answer code for a refused prompt or message. */
    static final int CODE_REFUSED = 336104;
    /** Answer code for messages that are too long together. */
    static final int CODE_TOO_LONG = 336007;
    /** Longest allowed total of message contents, in characters. */
    static final int MAX_TOTAL_LENGTH = 2000;
    /** Words the service refuses. */
    static final String[] BLOCKED_WORDS = {"违禁词", "暴力", "赌博"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** Request body: {system, messages:[{role, content}]}. */
    static class ChatRequest {
        String system;
        List<Message> messages;
    }

    static class Message {
        String role;
        String content;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ChatRequest request;
        try {
            request = gson.fromJson(body, ChatRequest.class);
        } catch (JsonSyntaxException e) {
            request = null;
        }
        String system = request == null || request.system == null ? "" : request.system;
        List<Message> messages = request == null || request.messages == null ? List.of() : request.messages;

        String lastUser = null;
        int total = 0;
        boolean blocked = containsBlocked(system);
        for (Message m : messages) {
            String content = m.content == null ? "" : m.content;
            total += content.length();
            blocked |= containsBlocked(content);
            if ("user".equals(m.role)) {
                lastUser = content;
            }
        }

        if (lastUser == null) {
            send(exchange, 1, "缺少用户消息", null);
        } else if (blocked) {
            send(exchange, CODE_REFUSED, "内容包含违规词，请修改后重试", null);
        } else if (total > MAX_TOTAL_LENGTH) {
            send(exchange, CODE_TOO_LONG, "输入内容过长", null);
        } else {
            String setting = system.isEmpty()
                    ? "未设定角色"
                    : "按角色设定「" + (system.length() > 10 ? system.substring(0, 10) + "…" : system) + "」";
            String reply = "（AI 示例回复）关于「" + lastUser + "」：" + setting
                    + "作答，本次对话共 " + messages.size() + " 条消息。";
            send(exchange, 0, "ok", reply);
        }
    }

    private static boolean containsBlocked(String text) {
        for (String word : BLOCKED_WORDS) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private void send(HttpExchange exchange, int code, String msg, String data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
